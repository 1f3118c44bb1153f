/*
 * A process-wide singleton that records microphone audio to an AAC file named by the current
 * timestamp, under the chelianwx/audio folder of external storage. startRecordAndFile creates and
 * configures a MediaRecorder when none is held, then prepares and starts it. stopRecordAndFile
 * stops and releases the recorder, so the next start builds a fresh one with a new file name. The
 * isRecord flag and the recorder field are the state shared between these calls.
 */
package com.mc.mctech.obd.util;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaRecordFunc {
  private boolean isRecord = false;
  private MediaRecorder mMediaRecorder;

  private static MediaRecordFunc mInstance;

  private MediaRecordFunc() {
  }

  public synchronized static MediaRecordFunc getInstance() {
    if (mInstance == null) {
      mInstance = new MediaRecordFunc();
    }
    return mInstance;
  }

  public static boolean isSdcardExist() {
    if (Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns 1000 when recording started, 1001 when external storage is not mounted, 1002 when a
   * recording is already running, and 1003 when prepare or start threw IOException.
   */
  public int startRecordAndFile() {
    int rel = 1000;
    if (isSdcardExist() == true) {
      if (isRecord == true) {
        rel = 1002;
      } else {
        if (mMediaRecorder == null) {
          createMediaRecord();
        }
        try {
          mMediaRecorder.prepare();
          mMediaRecorder.start();
          isRecord = true;
          rel = 1000;

        } catch (IOException ex) {
          rel = 1003;
          ex.printStackTrace();
          // 准备失败的录音机不能再用，释放它，下次重新建
          mMediaRecorder.release();
          mMediaRecorder = null;
        }
      }
    } else {
      rel = 1001;
    }

    return rel;
  }

  public void stopRecordAndFile() {
    close();
  }

  private void createMediaRecord() {

    if (mMediaRecorder == null)
      mMediaRecorder = new MediaRecorder();
    else
      mMediaRecorder.reset();

    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

    Date date = new Date();
    // The name has one-second resolution, so two starts within the same second share one output
    // path.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

    String path =
        Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/chelianwx/audio/";

    String filename = format.format(date) + ".aac";

    File fileFolder = new File(path);
    if (!fileFolder.exists()) {
      fileFolder.mkdirs();
    }

    mMediaRecorder.setOutputFile(path + filename);

  }

  /**
   * Clearing the flag and nulling the field lets startRecordAndFile build a new recorder next
   * time.
   */
  private void close() {
    if (mMediaRecorder != null) {
      isRecord = false;
      mMediaRecorder.stop();
      mMediaRecorder.release();
      mMediaRecorder = null;
    }
  }

}
