/*
 * A Gson TypeToken subclass that captures List<? extends CarInfoBean> for generic deserialization.
 */
package app.ui;

import com.garvarel.sj.bean.CarInfoBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CarInfoTypeToken extends TypeToken<List<? extends CarInfoBean>> {
}
