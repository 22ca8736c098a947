// Stand-in for coil's ExceptionCatchingSource (private to BitmapFactoryDecoder in coil 2.4.0): a
// forwarding source that keeps in c the exception a read throws, because BitmapFactory swallows
// it; the caller rethrows c after each decode pass.
package coil.decode;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class c extends ForwardingSource {
    public Exception c;

    public c(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            c = e;
            throw e;
        }
    }
}
