package scud;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Side-specific hooks; the defaults do nothing so the server can inherit them safely.
 */
public abstract class Scud_Proxy {

	// Client か Serverか判断する。
	public abstract boolean isServer();

	//レンダラーを登録する
	public void registerRenderer() {
		// クライアント専用
	}

	//Playerのインスタンス取得
	public EntityPlayer getEntityPlayerInstance() {
		//this returns instance of player for client only
		return null;
	}

	/**
	 * Each side resolves the game directory differently.
	 */
	public abstract File getMinecraftDirectory();

	public void registerParticle(){}
}
