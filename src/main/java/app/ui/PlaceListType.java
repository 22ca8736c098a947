/*
 * A Gson TypeToken subclass that captures List<? extends PlaceBean> for generic deserialization.
 */
package app.ui;

import com.garvarel.sj.bean.PlaceBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PlaceListType extends TypeToken<List<? extends PlaceBean>> {
}
