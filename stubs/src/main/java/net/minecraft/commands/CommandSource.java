// Stand-in for Minecraft's CommandSource: NULL is the source that receives no output.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
	CommandSource NULL = f_80164_;
}
