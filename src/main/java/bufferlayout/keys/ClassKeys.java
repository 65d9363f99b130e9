package bufferlayout.keys;

public abstract class ClassKeys {

    public static String keyOf(Class clazz) {
        // The binary name, so a nested class gives a name like a.B$C.
        return clazz.getName();
    }
}
