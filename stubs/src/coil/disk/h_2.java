// Stand-in: Coil's disk cache internal (obfuscated name) whose error flag coil.disk.b's kind 0 sets
// when writing its journal fails. Only that flag is called; nothing in the app builds one.
package coil.disk;

public class h_2 {
    public boolean k;
}
