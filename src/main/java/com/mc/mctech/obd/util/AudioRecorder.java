/*
 * Records microphone audio to AAC files on external storage through one MediaRecorder held by a
 * process-wide singleton. startRecording configures a recorder when none exists, prepares and
 * starts it, and returns a numeric result code. stopRecording stops and releases that recorder, so
 * the next start builds a new one. The recording flag is what blocks a second start while one is
 * running.
 */
package com.mc.mctech.obd.util;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorder
{
	private static AudioRecorder instance;
	private MediaRecorder recorder;
	private boolean recording = false;

	private AudioRecorder()
	{

	}

	/**
	 * Synchronized so that two threads calling at the same moment cannot each create an instance.
	 */
	public static synchronized AudioRecorder getInstance()
	{
		if (instance == null)
		{
			instance = new AudioRecorder();
		}
		return instance;
	}

	public static boolean isSdCardMounted()
	{
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return true;
		else
			return false;
	}

	/**
	 * Creates the recorder on first use or resets a reused one. It then sets source, format and
	 * encoder before the output file, the order MediaRecorder expects. The file is named from the
	 * local time to the second, in yyyyMMddHHmmss form, inside the audio folder, which is created
	 * if absent.
	 */
	private void prepareRecorder()
	{
		if (recorder == null)
		{
			recorder = new MediaRecorder();
		} else
		{
			recorder.reset();
		}
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		Date d = new Date();
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/chelianwx/audio/";
		String fileName = df.format(d) + ".aac";
		File file = new File(dirPath);
		if (!file.exists())
		{
			file.mkdirs();
		}
		recorder.setOutputFile(dirPath + fileName);
	}

	/**
	 * Clears the flag before calling stop, and nulls the field so that the next startRecording
	 * configures a fresh recorder.
	 */
	private void releaseRecorder()
	{
		if (recorder != null)
		{
			recording = false;
			recorder.stop();
			recorder.release();
			recorder = null;
		}
	}

	/**
	 * 开始录音
	 * @return 1000 成功，1001 无SD卡，1002 正在录音，1003 失败
	 */
	public int startRecording()
	{
		int result = 0;
		if (isSdCardMounted())
		{
			if (recording)
			{
				result = 1002;
			} else
			{
				// After stopRecording or a failed prepare the field is null, so each new start
				// gets a newly configured recorder.
				if (recorder == null)
				{
					prepareRecorder();
				}
				try
				{
					recorder.prepare();
					recorder.start();
					recording = true;
					result = 1000;
				} catch (IOException e)
				{
					e.printStackTrace();
					// 准备失败的录音机不能再用，释放它，下次重新建
					recorder.release();
					recorder = null;
					result = 1003;
				}
			}

		} else
		{
			result = 1001;
		}
		return result;
	}

	public void stopRecording()
	{
		releaseRecorder();
	}
}
