// Stand-in for MagicIndicator's navigator interface (the app names it navigator.PageNavigator):
// a navigator receives the pager's page events.
package navigator;

public interface PageNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
