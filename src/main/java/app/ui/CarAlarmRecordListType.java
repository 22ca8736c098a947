/*
 * A Gson TypeToken subclass that captures List<? extends CarAlarmRecord> for generic
 * deserialization.
 */
package app.ui;

import com.garvarel.sj.bean.CarAlarmRecord;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CarAlarmRecordListType extends TypeToken<List<? extends CarAlarmRecord>> {
}
