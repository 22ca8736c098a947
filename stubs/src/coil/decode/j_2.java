// Stand-in for coil's ExifInterfaceInputStream (private in coil 2.4.0): passes reads through and
// reports a large available() until the wrapped stream ends, since ExifInterface stops reading
// where available() says 0.
package coil.decode;

import java.io.IOException;
import java.io.InputStream;

public final class j_2 extends InputStream {
    private final InputStream delegate;
    private int availableBytes = 1073741824;

    public j_2(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return interceptBytesRead(delegate.read());
    }

    @Override
    public int read(byte[] b) throws IOException {
        return interceptBytesRead(delegate.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return interceptBytesRead(delegate.read(b, off, len));
    }

    @Override
    public long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    @Override
    public int available() {
        return availableBytes;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    private int interceptBytesRead(int bytesRead) {
        if (bytesRead == -1) availableBytes = 0;
        return bytesRead;
    }
}
