package app.buffer

import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray

/**
 * newlineIndex is the index of the '\n'. For "ab\r\n" it is 3, which reads "ab" and skips 2 bytes.
 * An index of 0 returns "" and skips 1 byte.
 */
fun Buffer.readLineUtf8(newlineIndex: Long): String {
  if (newlineIndex > 0L && getByte(newlineIndex - 1) == '\r'.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = readUtf8(newlineIndex - 1L)
    skip(2L)
    return result

  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = readUtf8(newlineIndex)
    skip(1L) // Skip the newline.
    return result
  }
}

/**
 * Returns the matched option index, or -1 for no match. It returns -2 only when selectTruncated is
 * set and the buffer ends inside an option, including when the buffer is empty.
 */
fun Buffer.selectPrefixIndex(options: Options, selectTruncated: Boolean): Int {
  val head = head ?: return if (selectTruncated) -2 else -1

  var currentSegment: Segment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie
  var trieIndex = 0
  var prefixIndex = -1

  trieLoop@ while (true) {
    // Each trie node starts with a count, negative for scan and positive for select, followed by a
    // prefix option index or -1.
    val scanOrSelect = trie[trieIndex++]
    val possiblePrefixIndex = trie[trieIndex++]
    if (possiblePrefixIndex != -1) {
      prefixIndex = possiblePrefixIndex
    }

    val nextStep: Int

    if (currentSegment == null) {
      break
    } else if (scanOrSelect < 0) {
      // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
      val scanByteCount = scanOrSelect * -1
      val trieLimit = trieIndex + scanByteCount
      while (true) {
        // Masking maps the signed byte to 0..255, the range the trie stores.
        val byte = data[pos++].toInt() and 0xff
        if (byte != trie[trieIndex++]) return prefixIndex // Fast path: no match was found.
        val scanComplete = trieIndex == trieLimit

        // Fast path: if we've completed a match without exhausting the buffer, we're done.
        if (pos == limit) {
          // Segments form a circular list, so returning to head means every buffered byte has been
          // read.
          currentSegment = currentSegment!!.next!!
          pos = currentSegment.pos
          data = currentSegment.data
          limit = currentSegment.limit
          if (currentSegment == head) {
            if (!scanComplete) break@trieLoop // We were exhausted before the scan completed.
            currentSegment = null // We were exhausted at the end of the scan.
          }
        }

        if (scanComplete) {
          nextStep = trie[trieIndex]
          break
        }
      }
    } else {
      // Select: take one byte from the buffer and find a match in the trie.
      val selectChoiceCount = scanOrSelect
      val byte = data[pos++].toInt() and 0xff
      val selectLimit = trieIndex + selectChoiceCount
      while (true) {
        if (trieIndex == selectLimit) return prefixIndex // No match was found.

        if (byte == trie[trieIndex]) {
          // A select node lists its choice bytes first, followed by the same number of next steps.
          nextStep = trie[trieIndex + selectChoiceCount]
          if (pos == limit) {
            currentSegment = currentSegment.next!!
            pos = currentSegment.pos
            data = currentSegment.data
            limit = currentSegment.limit
            if (currentSegment == head) {
              currentSegment = null // No more segments! The next trie node will be our last.
            }
          }
          break
        }

        trieIndex++
      }
    }

    if (nextStep >= 0) return nextStep // Found a matching option.
    // A negative step is the negated trie offset of the next node.
    trieIndex = -nextStep // Found another node to continue the search.
  }

  // We break the loop above when we've exhausted the buffer without exhausting the trie.
  if (selectTruncated) {
    return -2 // The buffer is a prefix of at least one option.
  } else {
    return prefixIndex // Return any matches we encountered while searching for this option.
  }
}

@JvmField
internal val HEX_DIGITS: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

/**
 * segmentPos must be where bytes[1] is expected. The following segments must hold at least
 * bytesLimit - 1 bytes, or next!! throws.
 */
internal fun segmentRangeEquals(
  segment: Segment,
  segmentPos: Int,
  bytes: ByteArray,
  bytesLimit: Int
): Boolean {
  var segment = segment
  var segmentPos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  // The comparison starts at index 1 of bytes; byte 0 is not checked here.
  var i = 1
  while (i < bytesLimit) {
    if (segmentPos == segmentLimit) {
      segment = segment.next!!
      data = segment.data
      segmentPos = segment.pos
      segmentLimit = segment.limit
    }

    if (data[segmentPos] != bytes[i]) return false
    segmentPos++
    i++
  }

  return true
}
