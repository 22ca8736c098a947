// Stand-in for SmartRefreshLayout's refresh state enum (io.github.scwang90:refresh-layout-kernel),
// under the obfuscated name the app reads (d7.b, held in SmartRefreshLayout.z0).
package d7;

public enum b {
    None,
    Refreshing,
    Loading
}
