// Stand-in for Firebase encoders' JsonDataEncoderBuilder (the app names it
// json.EventWriterConfig): the encoders and options a JSON writer is built with.
package json;

import java.util.Map;

public final class EventWriterConfig {
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public EventWriterConfig(Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
                             Object fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
