// Stand-in for a library's on/off state (the app names it state.StateToggle).
package state;

public class StateToggle {
    public void setActive(boolean active) {
    }
}
