// Stand-in for AndroidAutoSize (me.jessyan.autosize): its configuration singleton. Plain stand-in:
// it does not rescale the display density, so it keeps no settings.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    /**
     * true lets fragments that implement CustomAdapt adapt on their own.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }
}
