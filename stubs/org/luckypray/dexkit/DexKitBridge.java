// Stand-in for the DexKit bridge, a native dex-search library that no registry here serves.
// BridgeFinder only keeps a reference to it, so it is an empty class.
package org.luckypray.dexkit;

/**
 * No members, unlike the real DexKit bridge.
 */
public class DexKitBridge {
}
