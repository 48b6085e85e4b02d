// Stand-in for the runtime-permission library's Action (not served by Maven Central).
package permission;

public interface Action<T> {
    void onAction(T data);
}
