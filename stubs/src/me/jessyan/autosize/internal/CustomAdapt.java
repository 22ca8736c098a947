// Stand-in for AndroidAutoSize's CustomAdapt: the interface activities implement to name the
// design size (in dp) of their screen. This stand-in does not rescale the screen density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
