// Stand-in for an XPopup (com.lxj.xpopup) internal that the app names popup.SeekEdge: it holds the
// popup (popupView) whose content is slid back into place when the keyboard hides.
package popup;

public class SeekEdge {
    public Object popupView;
}
