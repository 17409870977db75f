package com.qualetra.hangman.lite.ui.effects;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.qualetra.hangman.lite.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Motore per la riproduzione di suoni con SoundPool
 */
public class SoundPlayer {
	
	private static final String logTag = "BC." + SoundPlayer.class.getSimpleName();
	
	private final SoundPool soundPool;
	private final AudioManager audioManager;
	private final Context context;
	
	private final HashMap soundIds;
	private final HashMap soundResIds;
	
	public SoundPlayer(Context context, SoundPool soundPool) {
		
		assert context != null : "Il context non può essere null";
		assert soundPool != null : "SoundPool non può essere null";
		
		this.context = context;
		this.soundPool = soundPool;
		
		// Per la gestione del volume
		this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);		
		
		// Le risorse relative ai suoni.
		this.soundResIds = new HashMap();
		// Each Sound needs an entry here, because play unboxes the stored ID and a missing one
		// throws NullPointerException.
		this.soundResIds.put(SoundPlayer$Sound.KeyPressedSound, R.raw.letterclick);
		this.soundResIds.put(SoundPlayer$Sound.RightGuessRepeatedSound, R.raw.right);
		this.soundResIds.put(SoundPlayer$Sound.WrongGuessRepeatedSound, R.raw.right);
		this.soundResIds.put(SoundPlayer$Sound.WonSound, R.raw.won);
		this.soundResIds.put(SoundPlayer$Sound.LostSound, R.raw.lose);
		
		// Una volta creata la soundPool occorre caricare i suoni
		this.soundIds = new HashMap();
		Set<SoundPlayer$Sound> keys = this.soundResIds.keySet();
		for(Iterator<SoundPlayer$Sound> _keys = keys.iterator(); _keys.hasNext();) {
			SoundPlayer$Sound key = _keys.next();
			// IDs come back at once but SoundPool loads asynchronously, so a play right after
			// construction may stay silent.
			int soundId = this.soundPool.load(this.context, (Integer)this.soundResIds.get(key), 1);
			this.soundIds.put(key, soundId);
		}
	}
		
	/**
	 * Metodo che riproduce il suono specificato alla GUI
	 * @param sound il sound da riprodurre alla GUI
	 */	
	public final void play(SoundPlayer$Sound sound) {
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The float cast comes before the division, since integer division would give 0 except at
		// full volume. For example, volume 7 of 15 gives about 0.47 on both channels.
		float leftVolume = (float) currentVolume / maxVolume;
		float rightVolume = leftVolume;
		int soundId = (Integer)soundIds.get(sound);
		soundPool.play(soundId, leftVolume, rightVolume, 0, 0, 1.0F);
	}

	/**
	 * Scarica dalla pool tutti i suoni caricati e ne invalida gli ID
	 */
	public final void unloadSounds() {
		Set<SoundPlayer$Sound> keys = soundIds.keySet();
		for(Iterator<SoundPlayer$Sound> _keys = keys.iterator(); _keys.hasNext();) {
			SoundPlayer$Sound s = _keys.next();
			int soundId = (Integer)soundIds.get(s);
			// A failed unload is only logged. Each entry keeps its key with ID -1, so reloadSounds
			// can still iterate it, and replacing values of existing keys does not break this
			// iteration.
			boolean isUnloaded = soundPool.unload(soundId);
			if(!isUnloaded) {
				Log.w(logTag, "Il suono " + s.name() + " con ID " + soundId + " era stato già dismesso (unload = " + isUnloaded + ")");
			}
			// ...se non lo era poco ma sicuro ce lo siamo levati dai piedi...
			soundIds.put(s, -1);
		}
	}
	
	/**
	 * Ricarica tutti i suoni dopo il dismesso.
	 */
	public final void reloadSounds() {
		// Iterates the keys of soundIds, so it relies on unloadSounds keeping every key.
		Set<SoundPlayer$Sound> keys = soundIds.keySet();
		for(Iterator<SoundPlayer$Sound> _keys = keys.iterator(); _keys.hasNext();) {
			SoundPlayer$Sound key = _keys.next();
			int soundId = soundPool.load(context, (Integer)soundResIds.get(key), 1);
			soundIds.put(key, soundId);
		}
	}

	/**
	 * Relativo metodo del SoundPool
	 */
	public final void release() {
		// Releases the pool itself; after this, neither play nor reloadSounds may be used.
		soundPool.release();
	}
}
