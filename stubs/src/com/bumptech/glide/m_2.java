// Stand-in for Glide's RequestManager under its obfuscated name m_2: the served RequestManager
// keeps its lifecycle package-private, so this subclass hands it out as c.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class m_2 extends RequestManager {
    public m_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public Lifecycle getC() {
        return lifecycle;
    }
}
