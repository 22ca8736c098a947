/*
 * Polls about once a second whether the app is in the foreground, and acts only when that state
 * changes. Moving to the foreground relinks each user-linked channel in the service's link array,
 * and moving to the background closes that channel's camera. lastOnForeground starts as true, so
 * nothing happens until the app first leaves the foreground.
 */
package com.lorsano.yctc;

public class RunStatusScanner implements Runnable{
	private boolean lastOnForeground;
	private HzhkLink[] links;
	HzhkYctcMultiService hzhkYctcMultiService;

	public RunStatusScanner(HzhkYctcMultiService hzhkYctcMultiService1){
		this.hzhkYctcMultiService = hzhkYctcMultiService1;
		this.lastOnForeground = true;
		this.links = hzhkYctcMultiService1.getLinks();
	}

	@Override
	public void run() {
		while (true) {
			boolean nowOnForeground = XYUtils.isAppOnForeground(this.hzhkYctcMultiService.context);
			if (nowOnForeground == this.lastOnForeground) {
			} else {
				if (nowOnForeground){
					//切换到前台
					for(HzhkLink link : this.links){
						if(link != null && link.userLinked) {
							// Each channel is handled on its own: an exception is logged and the
							// loop goes on to the next link.
							try {
								this.hzhkYctcMultiService.reLink(link.decoderChn);
							} catch (Exception e) {
								HzhkLog.Log(e.getMessage());
							}
							HzhkLog.Log("hzhkYctcService switch to view");
						}
					}
				}else {
					for(HzhkLink link : this.links){
						if(link != null && link.userLinked) {
							try {
								this.hzhkYctcMultiService.CloseCameraBack(link.decoderChn);
							} catch (Exception e) {
								HzhkLog.Log(e.getMessage());
							}
							HzhkLog.Log("hzhkYctcService switch to background");
						}
					}
				}
				this.lastOnForeground = nowOnForeground;
			}

			try {

				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt flag and returns, which is the only way this loop ends.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
