// Part of the Firebase Realtime Database stand-in (com.google.firebase:firebase-database, not served): the one tree
// of the process. Nodes are maps of children; leaves are String, Boolean, Long or Double. Writes change it at once;
// listeners hear the new value on the main looper, as the real client delivers, when the value at their path changed.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement

internal object MemoryTree {

    private class Registration(val path: List<String>, val listener: ValueEventListener, val single: Boolean) {
        @Volatile var active = true
    }

    private val root = LinkedHashMap<String, Any>()
    private val registrations = ArrayList<Registration>()
    private val gson = Gson()

    @JvmStatic
    fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    @Synchronized
    fun set(path: List<String>, value: Any?) {
        val affected = registrations.filter { !it.single && related(it.path, path) }
        val before = affected.map { plain(node(it.path)) }
        write(path, normalize(value))
        affected.forEachIndexed { i, reg ->
            val after = plain(node(reg.path))
            if (after != before[i]) deliver(reg) { after }
        }
    }

    @Synchronized
    fun listen(path: List<String>, listener: ValueEventListener, single: Boolean) {
        val reg = Registration(path, listener, single)
        if (single) {
            deliver(reg) { synchronized(this) { plain(node(path)) } }
        } else {
            registrations.add(reg)
            val now = plain(node(path))
            deliver(reg) { now }
        }
    }

    @Synchronized
    fun transaction(path: List<String>, handler: Transaction.Handler) {
        // In this stub doTransaction runs exactly once, on the calling thread while the tree is
        // locked, and onComplete always hears a null error with committed true; the Firebase
        // client may call doTransaction more than once and reports committed as false when the
        // handler aborts.
        val data = handler.doTransaction(MutableData(plain(node(path)))).data
        set(path, data.value)
        val after = plain(node(path))
        Handler(Looper.getMainLooper()).post { handler.onComplete(null, true, DataSnapshot(after)) }
    }

    @Synchronized
    fun remove(path: List<String>, listener: ValueEventListener) {
        registrations.filter { it.path == path && it.listener === listener }.forEach {
            it.active = false
            registrations.remove(it)
        }
    }

    private fun related(a: List<String>, b: List<String>): Boolean {
        val n = minOf(a.size, b.size)
        return a.subList(0, n) == b.subList(0, n)
    }

    private fun deliver(reg: Registration, value: () -> Any?) {
        Handler(Looper.getMainLooper()).post {
            if (reg.active) {
                if (reg.single) reg.active = false
                reg.listener.onDataChange(DataSnapshot(value()))
            }
        }
    }

    private fun node(path: List<String>): Any? {
        var node: Any? = root
        for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
        return node
    }

    /** Puts value (already normalized; null deletes) at path, and drops parents left empty. */
    @Suppress("UNCHECKED_CAST")
    private fun write(path: List<String>, value: Any?) {
        if (path.isEmpty()) {
            root.clear()
            (value as? Map<String, Any>)?.let { root.putAll(it) }
            return
        }
        val parents = ArrayList<MutableMap<String, Any>>()
        var node: MutableMap<String, Any> = root
        for (key in path.dropLast(1)) {
            parents.add(node)
            val child = node[key] as? MutableMap<String, Any>
            node = child ?: if (value == null) return else LinkedHashMap<String, Any>().also { node[key] = it }
        }
        if (value == null) node.remove(path.last()) else node[path.last()] = value
        for (i in parents.indices.reversed()) {
            if (parents[i][path[i]].let { it is Map<*, *> && it.isEmpty() }) parents[i].remove(path[i]) else break
        }
    }

    /** The stored form of a value that the code passes: numbers as Long or Double, lists and objects as maps. */
    private fun normalize(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Char -> value.toString()
        is Byte, is Short, is Int, is Long -> (value as Number).toLong()
        is Float, is Double -> value.toDouble().let { if (it % 1.0 == 0.0 && Math.abs(it) < 1e15) it.toLong() else it }
        is Map<*, *> -> children(value.entries.map { it.key.toString() to it.value })
        is Iterable<*> -> children(value.mapIndexed { i, v -> i.toString() to v })
        is Array<*> -> children(value.mapIndexed { i, v -> i.toString() to v })
        is JsonElement -> fromJson(value)
        else -> fromJson(gson.toJsonTree(value))
    }

    private fun children(pairs: List<Pair<String, Any?>>): Map<String, Any>? {
        val map = LinkedHashMap<String, Any>()
        for ((key, v) in pairs) normalize(v)?.let { map[key] = it }
        return map.ifEmpty { null }
    }

    private fun fromJson(e: JsonElement): Any? = when {
        e.isJsonObject -> children(e.asJsonObject.entrySet().map { it.key to it.value })
        e.isJsonArray -> children(e.asJsonArray.mapIndexed { i, v -> i.toString() to v })
        e.isJsonPrimitive && e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.isJsonPrimitive && e.asJsonPrimitive.isNumber -> normalize(e.asBigDecimal.toDouble())
        e.isJsonPrimitive -> e.asString
        else -> null
    }

    /** A copy for a snapshot: maps whose keys are 0..n (a few may be missing) become lists, as the real client reads them. */
    private fun plain(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        if (node.isEmpty()) return null
        val copy = HashMap<String, Any?>()
        for ((k, v) in node) copy[k as String] = plain(v)
        val indexes = copy.keys.map { k -> k.toIntOrNull()?.takeIf { it >= 0 && k == it.toString() } ?: return copy }
        val size = indexes.max() + 1
        if (size > 2 * copy.size) return copy
        return ArrayList<Any?>(size).apply { for (i in 0 until size) add(copy[i.toString()]) }
    }
}
