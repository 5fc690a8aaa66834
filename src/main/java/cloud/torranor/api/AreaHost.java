package cloud.torranor.api;

/** Where the config server is. */
public interface AreaHost {
    /** The config server's base URL; null or empty when there is none. */
    String getArea();
}
