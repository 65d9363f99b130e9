package bufferlayout.base;

public abstract class Table {

    /**
     * Every subclass shown here passes 0 as flags.
     */
    public Table(int flags) {
    }
}
