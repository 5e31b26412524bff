package host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.junit.runner.RunWith;

import scud.MAZ543_9P117.Entity_MAZ543;

/** A game started by the host, as the start command does; commands are played and what they print is read. */
@RunWith(HostRunner.class)
public abstract class GameTest {
	protected Game game;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/** "--server" starts a dedicated server; other words name optional mods to load. */
	protected void start(String... options) throws Exception {
		// Output goes to the buffer read by run and printed; HostRunner puts the old stream back
		// after each test.
		System.setOut(new PrintStream(printed, true));
		game = new Game(Arrays.asList(options).contains("--server"), Arrays.asList(options));
	}

	/** Plays the commands; returns what they printed. */
	protected String run(String... commands) throws Exception {
		// Only what is printed after this mark is returned, so output from start or earlier runs
		// stays out.
		int from = printed.size();
		for (String command : commands) game.command(command);
		return new String(printed.toByteArray(), from, printed.size() - from, StandardCharsets.UTF_8);
	}

	protected String printed() {
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Places the launcher on (0, 3, 0) and ticks once, so it has its seat: entity 1, seat 2. */
	protected Entity_MAZ543 place() throws Exception {
		run("hold scud:Item_MAZ543", "use 0 3 0", "tick");
		return launcher();
	}

	protected Entity_MAZ543 launcher() {
		// In a fresh world the launcher placed by place is the first entity spawned, so it has id
		// 1.
		return (Entity_MAZ543) game.world.func_73045_a(1);
	}

	protected Entity_MAZ543 clientLauncher() {
		return (Entity_MAZ543) game.clientWorld.func_73045_a(1);
	}

	/** Places the launcher, loads a Scud and opens the panel. */
	protected Entity_MAZ543 panel() throws Exception {
		Entity_MAZ543 launcher = place();
		// The first interact loads the Scud; the second, holding a plain block, opens the panel.
		run("hold scud:Item_Scud", "interact 1", "hold minecraft:stone", "interact 1");
		return launcher;
	}

	protected GuiButton button(int id) {
		for (Object o : game.mc.field_71462_r.field_146292_n)
			if (((GuiButton) o).field_146127_k == id) return (GuiButton) o;
		throw new AssertionError("No button " + id);
	}

	/** Clicks and releases the middle of a panel button (the panel shifts clicks by half the screen). */
	protected String click(int id) throws Exception {
		GuiScreen screen = game.mc.field_71462_r;
		GuiButton b = button(id);
		// The panel draws buttons offset by half the screen, so half the screen size and half the
		// button size are added to hit its middle.
		String at = (b.field_146128_h + screen.field_146294_l / 2 + b.field_146120_f / 2) + " " + (b.field_146129_i + screen.field_146295_m / 2 + b.field_146121_g / 2);
		return run("click " + at, "release " + at);
	}

	/** The first entity of a class in the server world. */
	protected <T> T first(Class<T> type) {
		for (Object e : game.world.field_72996_f)
			if (type.isInstance(e)) return type.cast(e);
		throw new AssertionError("No " + type.getSimpleName());
	}

	protected void keys(int... codes) throws Exception {
		for (int code : codes) run("key " + code);
	}

	/** up up down down left right left right B A */
	protected void cheat() throws Exception {
		keys(200, 200, 208, 208, 203, 205, 203, 205, 48, 30);
	}
}
