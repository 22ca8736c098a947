/*
 * Keeps one shared DefaultModule, created once when the class is initialized.
 */
package app.scroll;

import module.DefaultModule;

public abstract class Defaults {

    public static final DefaultModule empty = new DefaultModule();
}
