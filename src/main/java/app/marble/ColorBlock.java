package app.marble;

import com.badlogic.gdx.graphics.Color;

import app.cannon.ResolutionConfig;
import app.cannon.SpriteTexture;
import app.game.GameScreenApi;

import f2.p_2;

import l2.h_2;

import m2.g_2;

import s1.l_2;

/**
 * The block of one colour above the sieve: the country's flag and code, its cannon's shots and the
 * territory it holds, and a tick on the favourite's block.
 */
public class ColorBlock {
	private final l_2 batch;
	private final int x;
	private final int y;
	final s1.m_2.a_2 flag;
	private final SpriteTexture tick;
	private final g_2 codeLabel;
	private final g_2 valueLabel;
	private final g_2 percentLabel;
	private Boolean active = false;

	public ColorBlock(GameScreenApi game, l_2 batch, h_2 stage, p_2 audio, int x, int y, String colour, s1.m_2.a_2 flag, String code) {
		ResolutionConfig resolution = new ResolutionConfig(game);
		this.batch = batch;
		this.x = x;
		this.y = y;
		this.flag = flag;
		tick = new SpriteTexture(resolution.getString("texturepath") + "tick.png");
		g_2.a_2 style = new g_2.a_2(game.getFont("blockfont"), Color.WHITE);
		codeLabel = new g_2(code, new g_2.a_2(game.getFont("blockfontbig"), Color.WHITE));
		codeLabel.W(x + 56, y + resolution.getInt("block_country_y_offsett"));
		valueLabel = new g_2("1", style);
		valueLabel.W(x + 200, y + resolution.getInt("block_ammo_y_offsett"));
		percentLabel = new g_2("25%", style);
		percentLabel.W(x + 200, y + resolution.getInt("block_percent_y_offsett"));
		stage.R(codeLabel);
		stage.R(valueLabel);
		stage.R(percentLabel);
	}

	/** The cannon's shots. */
	public void setValue(String value) {
		valueLabel.setText(value);
	}

	/** The line under the shots: the territory in percent. */
	public void setFlag(String text) {
		percentLabel.setText(text);
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Boolean isActive() {
		return active;
	}

	public void draw() {
		batch.draw(flag.page, x + 4, y + 10, flag.x, flag.y, flag.width, flag.height);
		if (active) tick.draw(batch, x + 8, y + 8);
	}

	public void reset() {
		codeLabel.S();
		valueLabel.S();
		percentLabel.S();
	}

	public void dispose() {
		tick.getTexture().d();
	}
}
