// Stand-in for the runtime-permission library's Action (not served by Maven Central; obfuscated name as
// the code calls it).
package kf;

public interface a_2<T> {
    void a(T data);
}
