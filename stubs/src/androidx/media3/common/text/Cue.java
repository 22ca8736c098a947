// Stand-in for Media3's Cue (androidx.media3.common.text): a piece of subtitle text. Only its text
// goes into the bundle, under the key "0" that Media3 uses for it.
package androidx.media3.common.text;

import android.os.Bundle;

public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }

    public Bundle toSerializableBundle() {
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putCharSequence("0", text);
        }
        return bundle;
    }
}
