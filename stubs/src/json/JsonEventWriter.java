// Stand-in for Firebase encoders' JsonValueObjectEncoderContext (the app names it
// json.JsonEventWriter): writes a value as JSON to a writer. The encoders it is given are not
// used; the value is written with Gson, nulls left out when ignoreNullValues is set.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonEventWriter {
    public final Writer writer;
    private final JsonWriter jsonWriter;
    private final Gson gson;

    public JsonEventWriter(Writer writer, Map<Class<?>, Object> objectEncoders,
                           Map<Class<?>, Object> valueEncoders, Object fallbackEncoder,
                           boolean ignoreNullValues) {
        this.writer = writer;
        this.jsonWriter = new JsonWriter(writer);
        this.gson = ignoreNullValues ? new Gson() : new GsonBuilder().serializeNulls().create();
    }

    public JsonEventWriter write(Object value) throws IOException {
        gson.toJson(value, value == null ? Object.class : value.getClass(), jsonWriter);
        return this;
    }

    public void finishWriting() throws IOException {
        jsonWriter.flush();
    }
}
