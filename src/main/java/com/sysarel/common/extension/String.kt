package com.sysarel.common.extension

import java.io.InputStream

/** Reads the whole stream as UTF-8 text and closes it. */
fun InputStream.getJsonString(): String = bufferedReader().use { it.readText() }
