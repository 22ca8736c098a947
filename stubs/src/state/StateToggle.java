// Stand-in for a library's on/off state (the app names it state.StateToggle).
package state;

public class StateToggle {
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
