package inject;

public interface ScopedProvider extends T2.a_2 {
}
