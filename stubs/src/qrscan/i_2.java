// Stand-in for BGAQRCode's scan delegate (the app names it qrscan.i_2): k receives a scan result.
package qrscan;

public interface i_2 {
    void k(String result);
}
