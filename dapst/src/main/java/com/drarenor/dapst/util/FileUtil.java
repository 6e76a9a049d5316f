/*
 * Static helper that writes text as UTF-8; Files.writeString creates the file or truncates an
 * existing one, and throws an IOException when the parent folder is missing.
 */
package com.drarenor.dapst.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtil {

	private FileUtil() {}

	/**
	 * write the content to the file, 写入文件(UTF-8)
	 */
	public static void createFile(File file, String content) throws IOException {
		Files.writeString(file.toPath(), content, StandardCharsets.UTF_8);
	}
}
