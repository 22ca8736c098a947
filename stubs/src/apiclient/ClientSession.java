// Stand-in for a Google Play services API client connection (the app names it
// apiclient.ClientSession): start() connects, client is the service client, whose c(reason)
// disconnects it.
package apiclient;

public class ClientSession {
    public final Client client = new Client();

    public void start() {
    }

    /** The service client. */
    public static class Client {
        public void c(String reason) {
        }
    }
}
