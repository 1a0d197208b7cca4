// Stand-in for the auto image slider library, which is not served here: only the members this app calls.
package com.smarteist.autoimageslider;

/** Page transform styles a SliderView can be given. */
public enum SliderAnimations {
    /**
     * The library also defines other page transforms.
     */
    SIMPLETRANSFORMATION
}
