// Stand-in for BGASwipeBackLayout's helper delegate (obfuscated a_2): the activity says whether it
// supports swipe-back and hears slide, cancel and executed events.
package cn.bingoogolapple.swipebacklayout;

public interface a_2 {
    boolean isSupportSwipeBack();

    void onSwipeBackLayoutSlide(float slideOffset);

    void onSwipeBackLayoutCancel();

    void onSwipeBackLayoutExecuted();
}
