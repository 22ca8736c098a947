/*
 * Drives up to four camera channels through the Hzhk_yctc_base library and native decoder methods.
 * startTc must run first: it creates the links, the audio playback thread, the microphone encoder,
 * the native base setup and a status scanner. startLink binds a surface to a channel, connects,
 * creates a decoder and starts a GetPktData thread that feeds video packets to sendPacket. Only
 * channel 0 carries audio: DecodeAudio plays received packets while soundOn is set, and BtAudio
 * sends microphone data while speekOn is set. The links array is shared state read and written by
 * all these threads.
 */
package com.lorsano.yctc;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import hzhk_yctc_base.Hzhk_yctc_base;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class HzhkYctcMultiService {

    /**
     * Indexed by channel 0-3; the entries stay null until startTc fills them.
     */
    private HzhkLink[] links = new HzhkLink[4];
    /**
     * Maps a surface's hashCode to the channel it is currently bound to, so two surfaces with
     * equal hash codes share one entry.
     */
    private ConcurrentHashMap<Integer, Integer> surfaceChnMap;
    private MusicPlay musicPlay;
    private BtAudio btAudio;

    private RunStatusScanner runStatusScanner;


    static {
        System.loadLibrary("native-lib-video");
    }

    /**
     * Maps level to a resolution: 0 gives 640x480, 1 gives 1280x720, 2 gives 1920x1080, and 99
     * also gives 1280x720, matching the level 1 that startLinkBasePrivite sends for 99. Any other
     * level leaves 0x0. Each call starts a new GetPktData thread for the channel.
     */
    private void startDecode(int level, int chn) {

        int width = 0;
        int height = 0;
        if (level == 0) {
            width = 640;
            height = 480;
        } else if (level == 1) {
            width = 1280;
            height = 720;
        } else if (level == 2) {
            width = 1920;
            height = 1080;
        }else if (level == 99) {
            width=1280;
            height=720;
        }
        this.createDecoder(width, height, chn);
        Thread getPktDataTd = new Thread(new GetPktData(links[chn]));
        getPktDataTd.start();
    }

    public HzhkYctcMultiService(Context context1) {
        context = context1;
    }

    /**
     * Sets sound to the opposite of speech, so talking mutes playback: speekOn false becomes true
     * and soundOn becomes false. Acts on channel 0 only.
     */
    public boolean toggleSpeek() {
        links[0].speekOn=!links[0].speekOn;
        links[0].soundOn=!links[0].speekOn;
        return links[0].speekOn;
    }
    public boolean toggleSoundAPP(){
        links[0].soundOn=!links[0].soundOn;
        return links[0].soundOn;
    }

    public void testError() throws Exception {
        Hzhk_yctc_base.testError();
    }

    /**
     * Polls channel 0 forever, sleeping 300 ms while it is closed or unconnected, and reads into
     * the shared pktDataAudio buffer. It marks heard on the first packet and passes audio to
     * MusicPlay only while soundOn is set.
     */
    public class DecodeAudio implements Runnable{
        HzhkYctcMultiService hzhkYctcMultiService;

        HzhkLink link;
        public DecodeAudio(HzhkYctcMultiService hzhkYctcMultiService){
            this.hzhkYctcMultiService=hzhkYctcMultiService;
            // Captures links[0] once, so it must be built after startTc has filled the array, as
            // startTc does.
            this.link=hzhkYctcMultiService.links[0];
        }

        @Override
        public void run() {
            long size;
            while (true) {
                if (link.closed|| link.connId==0){
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }
                    continue;
                }
                size = 0;
                try {
                    size = Hzhk_yctc_base.getAudioPackData(pktDataAudio, link.connId);
                } catch (Exception e) {
                    HzhkLog.Log(e.getMessage());
                }
                if (size < 1)
                    continue;
                if (!link.heard)
                    link.heard=true;

                if (link.soundOn)
                    hzhkYctcMultiService.musicPlay.sendAudioPacket(pktDataAudio, (int) size);


            }
        }
    }

    /**
     * 512 KiB receive buffer used only by the single DecodeAudio thread.
     */
    byte[] pktDataAudio=new byte[512*1024];

    public Context context;

    /**
     * Channels above 3 and negative status give false; otherwise a status up to 1000 counts as
     * linked, so 1000 is true and 1500 is false.
     */
    public boolean getLinkStatus(int chn) throws Exception {
        if(chn>3){
            return false;
        }
        long status=Hzhk_yctc_base.getLinkStatus(links[chn].connId);
        if(status<0){
            return false;
        }
        return status<=1000;
    }

    /**
     * Calls the native side only while the channel has a connection; otherwise it returns false.
     */
    public boolean ChangeWIFI(String ssid,String pwd,int chn) {
        if(links[chn].connId!=0) {
            return Hzhk_yctc_base.changeWIFI(ssid,pwd,links[chn].connId);
        }
        return false;
    }

    public boolean ForceTcSystemReUpgrade(int chn){
        if(links[chn].connId!=0)
            return Hzhk_yctc_base.forceTcSystemReUpgrade(links[chn].connId);
        return false;
    }

    public boolean ForceTcSystemRestart(int chn){
        if(links[chn].connId!=0)
        return Hzhk_yctc_base.forceTcSystemRestart(links[chn].connId);
        return false;
    }
    /**
     * Any exception from the native call is swallowed and reported as false.
     */
    public boolean SendPwmData(int pwm1,int pwm2,int chn){
        if(links[chn].connId!=0)
            try {
                Hzhk_yctc_base.sendPwmData(pwm1, pwm2, links[chn].connId);
                return true;
            }catch (Exception e){
            }
        return false;
    }

    /**
     * Reads video packets for one link until its closed flag is set, sleeping 10 ms while it has
     * no connection and retrying at once on an empty read. tmp[0] == 1 marks a key frame. Each
     * packet raises receivedFrames, which startLinkBasePrivite waits on. Any exception ends the
     * thread after logging.
     */
    public class GetPktData implements Runnable {
        HzhkLink link;

        public GetPktData(HzhkLink link) {
            this.link = link;
        }

        @Override
        public void run() {
            long size = 0;
            byte[] pktData = new byte[512*1024];
            byte[] tmp = new byte[64];
            byte frameType;
            try {
                while (true) {
                    if (link.closed) {
                        HzhkLog.Log("getVideoPackData Break");
                        break;
                    }
                    if (link.connId == 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    size = Hzhk_yctc_base.getVideoPackData(pktData, tmp, link.connId);
                    if (size == 0)
                        continue;
                    HzhkLink self = link;
                    self.hasOneFrame = true;
                    link.receivedFrames++;
                    long tmplll = System.currentTimeMillis();
                    frameType = tmp[0];

                    sendPacket(pktData, frameType == 1, (int) size,link.decoderChn);

                    tmplll = System.currentTimeMillis();

                }
            } catch (Exception e) {
                HzhkLog.Log("GetPktData Err:"+e.getMessage());
            }
        }
    }


    /**
     * Does nothing if the native base is already running, so the links are not rebuilt. Device id,
     * base directory and up to three IPv6 addresses are all set before startNat. The time from
     * start to initHzhk is padded to at least 500 ms: 120 ms of setup gives a 380 ms sleep.
     */
    public void startTc() throws Exception {
        if (Hzhk_yctc_base.isStarted())
            return;
        surfaceChnMap = new ConcurrentHashMap<>();
        for (int i = 0; i < 4; i++) {
            links[i] = new HzhkLink();
            links[i].decoderChn = i;
            links[i].soundOn = false;
            links[i].speekOn = false;
        }
        musicPlay = new MusicPlay();
        musicPlay.createAudioDecoder();
        Thread daSpk = new Thread(new DecodeAudio(this));
        daSpk.start();

        btAudio=new BtAudio(this);
        btAudio.start();

        long startTime = new Date().getTime();
        String id = XYUtils.getUniqueId(context);
        Hzhk_yctc_base.setBaseDir(context.getFilesDir().getAbsolutePath() + "/");
        Hzhk_yctc_base.setMacId(id);

        byte[] ipv6data=GetIPv6Address.getLocalIpV6Data();
        Hzhk_yctc_base.setIpv6ArrayData(ipv6data);

        Hzhk_yctc_base.startNat();
        long useTime = new Date().getTime() - startTime;
        if (useTime < 500)
            Thread.sleep(500 - useTime);
        int res = this.initHzhk();
        HzhkLog.Log("initHzhk costTime:" + (new Date().getTime() - startTime));
        runStatusScanner = new RunStatusScanner(this);
        Thread th = new Thread(runStatusScanner);
        th.start();
    }

    /**
     * Waits up to 100 × 100 ms = 10 s for the surface, then links with rate 0 and gop 30.
     */
    public boolean startLink(SurfaceView surfaceView, String key, int level, int chn,boolean keepAlive) throws Exception {
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        SurfaceHolder hd = surfaceView.getHolder();
        for (int i = 0; i < 100; i++) {//等待surface创建
            if (hd.getSurface().isValid())
                break;
            Thread.sleep(100);
        }
        if (!hd.getSurface().isValid()) {
            return false;
        }
        return startLinkBase(hd.getSurface(), key, level, chn, 0, 30,keepAlive);
    }

    /**
     * Synchronized, so only one link setup runs at a time across all channels, and each can block
     * for many seconds.
     */
    public synchronized boolean startLinkBase(Surface surface, String key, int level, int chn, int rate, int gop,boolean keepAlive) throws Exception {
        return startLinkBasePrivite(surface, key, level, chn, rate, gop,keepAlive);
    }

    /**
     * Makes one attempt and then retries 1 s apart until count exceeds 5, which is 7 attempts in
     * all.
     */
    public boolean startLinkPlus(SurfaceView surfaceView, String key, int level, int chn,boolean keepAlive) throws Exception {
        boolean res = startLink(surfaceView, key, level, chn,keepAlive);
        int count = 0;
        while (!res) {
            Thread.sleep(1000);
            res = startLink(surfaceView, key, level, chn,keepAlive);
            count++;
            if (count > 5)
                break;
        }
        return res;
    }

    /**
     * Moves the surface to this channel and closes whatever used it, waits for the surface and
     * stores the settings. It then connects, starts decoding and waits for the first frames.
     */
    private boolean startLinkBasePrivite(Surface surface, String key, int level, int chn, int rate, int gop,boolean keepAlive) throws Exception {
        long startTime, useTime;
        Integer keys = surface.hashCode();

        // a surface can only be bound to one channel: close the channel it was bound to before
        if (surfaceChnMap.containsKey(keys)) {
            // A surface binds to one channel only, so its previous channel is closed; if that is
            // this same channel, the second close finds connId 0 and returns false.
            this.CloseCamera(surfaceChnMap.get(keys));
        }
        surfaceChnMap.put(keys, chn);
        this.CloseCamera(chn);
        HzhkLink currentLink = links[chn];
        for (int i = 0; i < 100; i++) {//等待surface创建
            if (surface.isValid() )
                break;
            Thread.sleep(100);
        }
        if (!surface.isValid() )
            return false;
        startTime = new Date().getTime();
        HzhkLink self = currentLink;
        self.surface = surface;
        self.key = key;
        self.level = level;
        self.rate = rate;
        self.gop = gop;
        self.auto = keepAlive;
        links[chn].speekOn = false;
        links[chn].soundOn = false;
        useTime = new Date().getTime();
        HzhkLog.Log("hzhk_log startLink " + chn + " setBGC cost time:" + (useTime - startTime) + "ms");

        startTime = new Date().getTime();

        self = currentLink;
        self.closed = false;
        self.heard = false;
        boolean res = Hzhk_yctc_base.isStarted();
        if (!res)
            return false;
        useTime = new Date().getTime();

        HzhkLog.Log("hzhk_log startLink " + chn + " surfaceValid cost time:" + (useTime - startTime) + "ms");
        startTime = new Date().getTime();
        setSurface(links[chn].surface, chn);
        useTime = new Date().getTime();
        HzhkLog.Log("hzhk_log startLink " + chn + " setSurface cost time:" + (useTime - startTime) + "ms");


        startTime = new Date().getTime();
        // A second concurrent attempt on the same channel returns false; the finally clears the
        // flag even when the native link call throws.
        if (!links[chn].isLinking) {
            links[chn].isLinking = true;
        } else {
            return false;
        }
        long id = 0;
        try {
            // Level 99 is sent as level 1 with gop 90 and the last flag true; other levels go as
            // given with the flag false, and keepAlive is passed as 1 or 0.
            if (level != 99)
                id = Hzhk_yctc_base.linkToPlusBase(key, level, keepAlive?1:0,rate, gop,false);
            else
                id = Hzhk_yctc_base.linkToPlusBase(key, 1, keepAlive?1:0,rate, 90,true);
            self = currentLink;
            self.connId = id;
        } finally {
            links[chn].isLinking = false;
        }
        Log.d("startLinkP:", "connId:" + id + "\n");
        // connId already holds this id, and CloseCameraBack treats values of 0 or below as not
        // connected.
        if (id <= 0) {
            return false;
        }
        Log.d("startLink:", "success-----------------------------\n");
        useTime = new Date().getTime();

        HzhkLog.Log("hzhk_log startLink " + chn + " linkTo cost time:" + (useTime - startTime) + "ms");

        startTime = new Date().getTime();
        self = currentLink;
        self.receivedFrames = 0;
        self.hasOneFrame = false;


        startDecode(level, chn);
        currentLink.userLinked = true;
        useTime = new Date().getTime();
        HzhkLog.Log("hzhk_log startLink " + chn + " startDecode cost time:" + (useTime - startTime) + "ms");
        // wait until enough frames have arrived, give up after 11 seconds
        startTime = new Date().getTime();
        // Needs 30 frames within 11 s of decoder start; on timeout it returns false, while the
        // connection, the reader thread and userLinked stay in place.
        while (links[chn].receivedFrames < 30) {
            Thread.sleep(200);
            if ((new Date().getTime() - startTime) > 11000)
                return false;
        }
        return true;
    }

    /**
     * Repeats the last startLink with the stored settings; decoderChn equals the channel index set
     * in startTc, and a prior link must have stored a surface and key.
     */
    public boolean reLink(int chn) throws Exception {
        HzhkLink currentLink = links[chn];
        return this.startLinkBase(currentLink.surface, currentLink.key, currentLink.level, currentLink.decoderChn, currentLink.rate, currentLink.gop,currentLink.auto);
    }

    /**
     * Clears userLinked even with no connection; the 500 ms pause follows only an actual close.
     */
    public boolean CloseCamera(int chn) throws Exception {
        links[chn].userLinked = false;
        boolean res = CloseCameraBack(chn);
        if (res) {
            Thread.sleep(500);
        }
        return res;
    }

    /**
     * Zeroes connId before the native close, so DecodeAudio and sendAudioPackData stop using it,
     * and closed ends the GetPktData loop; returns false when not connected.
     */
    public boolean CloseCameraBack(int chn) throws Exception {
        HzhkLink currentLink = links[chn];
        if (currentLink.connId > 0) {
            currentLink.closed = true;
            currentLink.heard = false;
            long conidid = currentLink.connId;
            currentLink.connId = 0;
            Hzhk_yctc_base.sendCloseCamera(conidid);
            return true;
        }
        return false;
    }

    /**
     * Returns the same array the threads use, not a copy.
     */
    public HzhkLink[] getLinks() {
        return links;
    }

    /**
     * Called from BtAudio's reader thread; audio is sent only while channel 0 is connected, open
     * and speekOn is set, and is dropped otherwise.
     */
    public void sendAudioPackData(byte[] audioData, int len) throws Exception {
        HzhkLink currentLink=links[0];
        if(currentLink.connId>0&&!currentLink.closed&& currentLink.speekOn){
            Hzhk_yctc_base.sendAudioPackData(audioData,len,currentLink.connId);
        }
    }

    public void setOrientationPortait(boolean isPortrait, int chn){
        this.setPortrait(isPortrait,chn);
    }

    public native int initHzhk();

    public native int createDecoder(int width, int height, int chn);

    public native int setSurface(Surface surface, int chn);

    public native int setPortrait(boolean p, int chn);

    /**
     * isKey comes from the packet's first tmp byte being 1, le is the byte count, and chn selects
     * a decoder from createDecoder.
     */
    public native int sendPacket(byte[] dn, boolean isKey, int le, int chn);


}
