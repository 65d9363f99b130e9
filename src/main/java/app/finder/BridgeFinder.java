package app.finder;

import org.luckypray.dexkit.DexKitBridge;

import app.runtime.Checks;

public abstract class BridgeFinder {

    public final DexKitBridge bridge;

    public final int low;
    public final int high;

    public BridgeFinder(DexKitBridge bridge, int low, int high) {
        Checks.checkParameterNotNull(bridge, "bridge");
        this.bridge = bridge;
        this.low = low;
        this.high = high;
    }

    // Packs two ints into one long: the first in the upper 32 bits, the second in the lower.
    public static long pack(int high, int low) {
        // The low int is masked to 32 bits before the OR, so a negative low leaves the high bits
        // intact: pack(1, 2) gives 0x100000002.
        return ((long) low & 0xFFFFFFFFL) | (((long) high) << 32);
    }

}
