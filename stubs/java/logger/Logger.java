// Stand-in for the ok2curl-style logger interface (not served by Maven Central).
package logger;

public interface Logger {
    void log(String message);
}
