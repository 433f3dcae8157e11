/*
 * Plays the game's sound effects and music from the app's assets/sound folder through one shared
 * instance. initSounds must run first: it reads the saved on/off flag, builds the SoundPool and
 * AudioManager, then loadSounds registers each key either as a SoundPool sample or as its own
 * MediaPlayer. playSound, stopSound and isPlaying look a key up in soundList by index and branch
 * on that type. soundOff blocks every playSound call, and saveSoundRms stores it.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class SoundManager {
	public static final int SOUND_SPLASH = 0;
	public static final int SOUND_BGMUSIC = 1;
	public static final int SOUND_DAY_COMPLETE = 2;
	public static final int SOUND_TOUCH = 3;
	public static final int SOUND_COINS_COLLECTED = 4;
	public static final int SOUND_BUY_SUCCESSFULL = 5;
	public static final int SOUND_DISH_GENERATED = 6;
	public static final int SOUND_RESTAURANT_CLOSED = 7;
	public static final int SOUND_COUNT = 8;
	public static final int SOUND_GIF_BOX = 9;
	public static final int SOUND_BUY_STOCK_BEFOIRE_PLAY =10;
	public static final int SOUND_POP_UP = 11;
	public static final int SOUND_POWER_UP_SPAWN = 12;
	public static final int SOUND_COIN_ADD = 13;

	
	private SoundPool mSoundPool;
	private AudioManager mAudioManager;
	private Context mContext;
	/**
	 * Stream IDs returned by SoundPool.play for each pool key; only playSound adds to these lists,
	 * and isPlaying treats a non-empty list as playing.
	 */
	private Hashtable<Integer, ArrayList<Integer>> playedSoundIndexes = new Hashtable<Integer, ArrayList<Integer>>();

	/**
	 * Maps a sound key to the sample ID from SoundPool.load; a key whose asset failed to open has
	 * no entry.
	 */
	private HashMap<Integer, Integer> mSoundPoolMap;

	/**
	 * Indexed by the SOUND_ constants, so a position equals its key; loadSounds fills it in
	 * ascending order.
	 */
	private ArrayList<SoundFile> soundList = new ArrayList<SoundFile>();

	private static SoundManager manager;
	private boolean soundOff = false;
	public static String soundRMS = "soundOn";

	private SoundManager() {

	}

	public static synchronized SoundManager getInstance() {
		if (manager == null) {
			manager = new SoundManager();
		}
		return manager;
	}

	public void initSounds(Context theContext) {
		mContext = theContext;

		
		// The record holds the text of soundOff; Boolean.parseBoolean gives true only for "true"
		// in any case, so other content leaves sound on, as does a missing record.
		byte[] data = Util.getRmsData(soundRMS);
		if (data != null) {
			soundOff = Boolean.parseBoolean(new String(data));

		} else {
			soundOff = false;
		}

		AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

		// The builder's default is one stream, so each effect would cut off the one before it.
		// Every pool sound may play at once.
		SoundPool.Builder soundPoolBuilder = new SoundPool.Builder().setMaxStreams(SOUND_COIN_ADD + 1)
				.setAudioAttributes(audioAttributes);

		mSoundPool = soundPoolBuilder.build();

		mSoundPoolMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

		loadSounds(theContext);

	}

	public void playSound(int soundKey) {

		playSound(soundKey, false);

	}

	public void playSound(int soundKey, boolean loop) {

		if (soundOff)
			return;

		SoundFile file = soundList.get(soundKey);

		// MediaPlayer sounds are loaded again from the asset on every play: reset returns the
		// player to idle, so setDataSource and a blocking prepare are needed before start.
		if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			try {

				MediaPlayer mPlayer = file.getPlayer();

				mPlayer.reset();
				AssetFileDescriptor afd = mContext.getAssets().openFd(file.getPath());
				mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				mPlayer.prepare();
				if (loop) {
					mPlayer.setLooping(true);
				}
				mPlayer.start();
				file.setStop(false);

			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {

			// Creates this key's stream-ID list the first time the key is played.
			ArrayList<Integer> playedSoundList = playedSoundIndexes.get(soundKey);
			if (playedSoundList == null) {
				playedSoundList = new ArrayList<Integer>();
				playedSoundIndexes.put(soundKey, playedSoundList);
			}

			float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			streamVolume = 1f;

			int streamID = 0;
			// A loop count of -1 repeats until stopped and 0 plays once; if the key has no sample
			// ID in mSoundPoolMap, unboxing the null throws NullPointerException.
			if (loop) {

				streamID = mSoundPool.play(mSoundPoolMap.get(soundKey), streamVolume, streamVolume, 1, -1, 1f);
			} else {

				streamID = mSoundPool.play(mSoundPoolMap.get(soundKey), streamVolume, streamVolume, 1, 0, 1f);
			}

			// play returns 0 when no stream could start, so only real streams are recorded.
			if (streamID != 0) {
				playedSoundList.add(streamID);
			}

		}

	}

	/**
	 * Stops only MediaPlayer sounds; a pool key is ignored, and any error, including an
	 * out-of-range key, is swallowed.
	 */
	public void stopSound(int soundKey) {

		try {

			SoundFile file = soundList.get(soundKey);
			if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {

				MediaPlayer mPlayer = file.getPlayer();

				if (mPlayer.isPlaying()) {

					mPlayer.stop();
					// Marks the file so the stop-all pass does not call stop on it again.
					file.setStop(true);
				}

			}

		} catch (Throwable t) {

		}
	}

	/**
	 * For pool sounds this is true once any stream ID has been recorded for the key, not only
	 * while one is audible.
	 */
	public boolean isPlaying(int soundKey) {
		boolean isPlaying = false;
		SoundFile file = soundList.get(soundKey);
		if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
			MediaPlayer mplayer = file.getPlayer();
			isPlaying = mplayer.isPlaying();
		} else {
			ArrayList<Integer> playedSoundList = playedSoundIndexes.get(soundKey);
			if (playedSoundList != null) {
				isPlaying = playedSoundList.size() > 0;
			}
		}
		return isPlaying;
	}

	/**
	 * Stops MediaPlayer sounds on a new thread, so it returns before they have stopped; SoundPool
	 * streams are left playing.
	 */
	public void stopSound() {
		try {

			new Thread(new Runnable() {

				@Override
				public void run() {

					try {
						for (int i = 0; i < soundList.size(); i++) {
							SoundFile file = soundList.get(i);

							if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
								if (file.getPlayer() != null) {

									if (file.getPlayer().isPlaying()) {
										if (!file.isStop) {
											file.getPlayer().stop();
											file.setStop(true);
										}
									}
									// Each player is reset even if it was already stopped, leaving
									// it idle; playSound sets the data source again before the
									// next start.
									file.getPlayer().reset();

								}
							}

						}
					} catch (Throwable t) {
						t.printStackTrace();
					}

				}
			}).start();

		} catch (Throwable t) {

		}

	}

	public boolean isSoundOff() {
		return soundOff;
	}

	public void setSoundOff(boolean lsoundOff) {
		soundOff = lsoundOff;

	}

	/**
	 * Turning sound off also stops MediaPlayer sounds through stopSound(); turning it back on
	 * restarts nothing, and the new state is kept only after saveSoundRms.
	 */
	public void soundSwitchToggle() {
		soundOff = !soundOff;
		if (soundOff) {
			try {
				stopSound();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Stores "true" or "false", the form initSounds parses.
	 */
	public void saveSoundRms() {
		String data = "" + soundOff;
		Util.updateRecord(soundRMS, (data).getBytes());
	}

	public void loadSounds(Context context) {

		try {
			addSound(SOUND_SPLASH, SoundFile.TYPE_MEDIA_PAYER, "splash.ogg", context);
			addSound(SOUND_BGMUSIC, SoundFile.TYPE_MEDIA_PAYER, "bg.ogg", context);
			addSound(SOUND_DAY_COMPLETE, SoundFile.TYPE_SOUND_POOL, "day_complete.ogg", context);
			addSound(SOUND_TOUCH, SoundFile.TYPE_SOUND_POOL, "touch.ogg", context);
			addSound(SOUND_COINS_COLLECTED, SoundFile.TYPE_MEDIA_PAYER, "coins_collect.ogg", context);
			addSound(SOUND_BUY_SUCCESSFULL, SoundFile.TYPE_SOUND_POOL, "successful_buy.ogg", context);
			addSound(SOUND_DISH_GENERATED, SoundFile.TYPE_SOUND_POOL, "dish_generated.ogg", context);
			addSound(SOUND_RESTAURANT_CLOSED, SoundFile.TYPE_SOUND_POOL, "restaurant_closed.ogg", context);
			addSound(SOUND_COUNT, SoundFile.TYPE_SOUND_POOL, "itemcount.ogg", context);
			addSound(SOUND_GIF_BOX, SoundFile.TYPE_SOUND_POOL, "giftBox.ogg", context);
			addSound(SOUND_BUY_STOCK_BEFOIRE_PLAY, SoundFile.TYPE_SOUND_POOL, "StoneCollected.ogg", context);

			addSound(SOUND_POP_UP, SoundFile.TYPE_SOUND_POOL, "popup_Close_and_picup.ogg", context);
			addSound(SOUND_POWER_UP_SPAWN, SoundFile.TYPE_SOUND_POOL, "New item unlocked.ogg", context);
			addSound(SOUND_COIN_ADD, SoundFile.TYPE_SOUND_POOL, "coin_add.ogg", context);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * ArrayList.add(index, file) inserts, so keys must arrive in ascending order with no gaps; an
	 * index beyond the current size throws IndexOutOfBoundsException, which loadSounds catches,
	 * skipping every later sound.
	 */
	private void addSound(int index, int type, String path, Context context) {

		SoundFile file = new SoundFile(index, type, "sound/" + path);
		soundList.add(index, file);
		if (type == SoundFile.TYPE_SOUND_POOL) {
			addPoolSound(index, file.getPath(), context);
		} else {
			MediaPlayer player = new MediaPlayer();
			file.setPlayer(player);

		}
	}

	private void addPoolSound(int index, String path, Context context) {

		try {
			AssetFileDescriptor afd = context.getAssets().openFd(path);
			// SoundPool.load decodes in the background, so the sample ID is stored before the
			// sound is ready to play.
			mSoundPoolMap.put(index, mSoundPool.load(afd, 1));
			afd.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Per-key record of asset path and playback type and, for MediaPlayer sounds, the player and
	 * whether it was last stopped.
	 */
	class SoundFile {

		int type;
		String path;
		int index;
		MediaPlayer player;
		boolean isStop = false;

		public static final int TYPE_SOUND_POOL = 0;
		public static final int TYPE_MEDIA_PAYER = 1;

		public SoundFile(int index, int type, String filePath) {
			this.type = type;
			this.path = filePath;
			this.index = index;
		}

		public int getIndex() {
			return index;
		}

		public String getPath() {
			return path;
		}

		public int getType() {
			return type;
		}

		public void setPlayer(MediaPlayer player) {
			this.player = player;
		}

		public MediaPlayer getPlayer() {
			return player;
		}

		public boolean isStop() {
			return isStop;
		}

		public void setStop(boolean isStop) {
			this.isStop = isStop;
		}

	}

	public SoundFile getFile(int index) {
		return soundList.get(index);
	}

	/**
	 * Releases the pool and every MediaPlayer, after which those objects cannot be played again.
	 */
	public void destroySound() {

		mSoundPool.release();
		for (int i = 0; i < soundList.size(); i++) {
			SoundFile file = soundList.get(i);

			if (file.getType() == SoundFile.TYPE_MEDIA_PAYER) {
				if (file.getPlayer().isPlaying()) {
					file.getPlayer().stop();
					file.setStop(true);

				}
				file.getPlayer().release();
			}

		}

	}

}
