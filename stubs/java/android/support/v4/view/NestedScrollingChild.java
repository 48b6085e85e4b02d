// Stand-in for the Android Support Library (not served by Maven Central), which SmartRefreshLayout 2.1.0
// is built against: the marker interface of nested-scrolling children.
package android.support.v4.view;

public interface NestedScrollingChild {
}
