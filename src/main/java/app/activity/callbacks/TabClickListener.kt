/*
 * Routes a tab click to one of several screens chosen by kind, and also posts a gzipped JSON event
 * batch over HTTP when target is a transport backend. For clicks, target is cast to the screen
 * type that kind names and the adapter's selection moves to the clicked position; for every kind
 * except 0, the screen's pager also scrolls to that index. For sending, the events go through a
 * JSON writer whose encoders come from the backend's dispatcher config, and the status code then
 * decides whether the result is a redirect, a bare code or a parsed wait time.
 */
package app.activity.callbacks

import android.util.Log
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.ui.activity.SelectAreaActivity
import com.garvarel.sj.ui.activity.UserMoneyActivity
import com.garvarel.sj.ui.activity.UserRechargeActivity
import com.garvarel.sj.ui.fragment.AnnouncementFragment
import com.garvarel.sj.ui.fragment.CarAlarmFragment
import com.garvarel.sj.ui.fragment.CarManageFragment
import com.garvarel.sj.ui.fragment.ClassroomFragment
import com.garvarel.sj.ui.fragment.CommunityFragment
import com.garvarel.sj.ui.fragment.MyPlaceFragment
import transport.BackendRequest
import transport.BackendResponse
import transport.HttpBackend
import json.JsonEventWriter
import json.EventWriterConfig
import payload.ResponseParser
import logging.Logger
import encoding.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * kind selects both the cast applied to target and the fields that get updated; target must be the
 * matching class or the cast throws ClassCastException.
 */
class TabClickListener(
    val kind: Int,
    val target: Any
) : BaseQuickAdapter.OnItemClickListener<Any> {

    /**
     * Kinds 0 to 7 map to fixed screens; any other value, negative ones included, is treated as
     * MyPlaceFragment.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            0 -> run {
                val activity = target as SelectAreaActivity
                activity.let {
                    it.adapter.apply {
                        // The whole range is refreshed so that the previously selected row redraws
                        // as unselected along with the new one.
                        selectedPosition = position
                        notifyItemRangeChanged(0, getItemCount())
                    }
                    // areaName stores the chosen item's id, not a display name; SelectAreaAction
                    // later matches it against item ids and sends it as special_id.
                    it.areaName = it.adapter.items[position].id
                }
            }
            1 -> run {
                val activity = target as UserMoneyActivity
                activity.let {
                    // The tab strip and the pager are kept on the same index; true animates the
                    // page change.
                    it.tabAdapter.updateSelectedIndex(position)
                    it.binding.viewpager.setCurrentItem(position, true)
                }
            }
            2 -> run {
                val activity = target as UserRechargeActivity
                activity.let {
                    it.tabAdapter.updateSelectedIndex(position)
                    it.binding.viewpager.setCurrentItem(position, true)
                }
            }
            3 -> run {
                val fragment = target as AnnouncementFragment
                fragment.let {
                    it.tabAdapter.updateSelectedIndex(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
            4 -> run {
                val fragment = target as CarAlarmFragment
                fragment.let {
                    it.tabAdapter.setSelectedPosition(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
            5 -> run {
                val fragment = target as CarManageFragment
                fragment.let {
                    it.tabAdapter.setSelectedPosition(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
            6 -> run {
                val fragment = target as ClassroomFragment
                fragment.let {
                    it.tabAdapter.updateSelectedIndex(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
            7 -> run {
                val fragment = target as CommunityFragment
                fragment.let {
                    it.tabAdapter.updateSelectedIndex(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
            else -> run {
                val fragment = target as MyPlaceFragment
                fragment.let {
                    it.tabAdapter.setSelectedPosition(position)
                    it.binding.vp.setCurrentItem(position, true)
                }
            }
        }
    }

    // Posts the gzipped JSON batch; connection failures map to 500, encoding failures to 400
    @Throws(IOException::class)
    fun sendRequest(requestObject: Any): BackendResponse {
        // Both casts are preconditions: requestObject must be a BackendRequest and target an
        // HttpBackend, whatever kind is.
        val request = requestObject as BackendRequest
        val transport = target as HttpBackend
        Logger.debug("CctTransportBackend", "Making request to: %s", request.url)
        val connection =
            request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = transport.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 is returned below with its Location for
        // the caller to act on.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s %s", "3.1.3", "android/"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        // The response is unzipped only if the server labels it gzip.
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Getting the output stream opens the connection, so connect and DNS failures surface
            // here and are caught at the bottom.
            val connOutputStream = connection.outputStream
            try {
                val gzipOutputStream =
                    GZIPOutputStream(connOutputStream)
                try {
                    // The encoders and the null-handling flag come from the dispatcher's target,
                    // which must be an EventWriterConfig.
                    val clientCfg = (transport.dispatcher.target as EventWriterConfig)
                    val jsonWriter3 = JsonEventWriter(
                        BufferedWriter(
                            OutputStreamWriter(gzipOutputStream)
                        ),
                        clientCfg.objectEncoders,
                        clientCfg.valueEncoders,
                        clientCfg.fallbackEncoder,
                        clientCfg.ignoreNullValues
                    )
                    jsonWriter3.write(request.events)
                    jsonWriter3.finishWriting()
                    // The flush pushes characters held in the BufferedWriter and
                    // OutputStreamWriter into the gzip stream; closing the gzip stream below does
                    // not do this for the writers above it.
                    jsonWriter3.writer.flush()
                } catch (th3: Throwable) {
                    // On failure the stream is closed and any close error is attached as
                    // suppressed, so the original error is the one that propagates.
                    try {
                        gzipOutputStream.close()
                    } catch (th4: Throwable) {
                        th3.addSuppressed(th4)
                    }
                    throw th3
                }
                // Closing the gzip stream writes the gzip trailer, and the connection stream is
                // closed only after that, so the body is complete.
                gzipOutputStream.close()
            } catch (th5: Throwable) {
                try {
                    connOutputStream.close()
                } catch (th6: Throwable) {
                    th5.addSuppressed(th6)
                }
                throw th5
            }
            connOutputStream.close()
        } catch (e: ConnectException) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0)
        } catch (e2: UnknownHostException) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return BackendResponse(500, null, 0)
        } catch (e3: EncodingException) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return BackendResponse(400, null, 0)
        } catch (e4: IOException) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return BackendResponse(400, null, 0)
        }
        // Reading the code waits for the server's reply; the logs that follow record the status
        // and content headers.
        val responseCode: Int = connection.responseCode
        Log.i("TransportRuntime.CctTransportBackend", "Status Code: $responseCode")
        Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"))
        Log.i(
            "TransportRuntime.CctTransportBackend",
            "Content-Encoding: " + connection.getHeaderField("Content-Encoding")
        )
        // Example: a 307 returns (307, Location as a URL, 0) without reading the body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return BackendResponse(responseCode, URL(connection.getHeaderField("Location")), 0)
        }
        // Any other non-200 code, such as 204 or 503, returns that code with no redirect and a
        // wait of 0; only 200 bodies are parsed.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0)
        }
        val connInputStream = connection.inputStream
        val backendResponse = try {
            var inputStream = connInputStream
            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                inputStream = GZIPInputStream(inputStream)
            }
            val inputReader = InputStreamReader(inputStream)
            val result = try {
                // The parsed nextRequestWaitMillis becomes the third field, the wait the caller
                // gets back.
                val nextRequestWaitMillis =
                    ResponseParser.parse(BufferedReader(inputReader)).nextRequestWaitMillis
                BackendResponse(responseCode, null, nextRequestWaitMillis)
            } catch (th7: Throwable) {
                try {
                    inputReader.close()
                } catch (th8: Throwable) {
                    th7.addSuppressed(th8)
                }
                throw th7
            }
            inputReader.close()
            result
        } catch (th9: Throwable) {
            // Same close-then-rethrow pattern as on the write side; on success the reader and then
            // the raw stream are closed, in that order.
            try {
                connInputStream.close()
            } catch (th10: Throwable) {
                th9.addSuppressed(th10)
            }
            throw th9
        }
        connInputStream.close()
        return backendResponse
    }
}
