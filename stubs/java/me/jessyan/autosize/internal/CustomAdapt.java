// Stand-in for AndroidAutoSize (me.jessyan.autosize): the per-screen adaptation contract an
// activity or fragment implements.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /**
     * @return true to adapt by the screen width, false by the height
     */
    boolean isBaseOnWidth();

    /**
     * @return the design size in dp along the chosen side
     */
    float getSizeInDp();
}
