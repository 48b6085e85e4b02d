// TEMPORARY placeholder until the logger stand-in (helper stubs-sdk) comes into the build.
package logger;

public interface Logger {
    void log(String message);
}
