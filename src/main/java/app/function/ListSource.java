package app.function;

public interface ListSource {
    Object compute();
}
