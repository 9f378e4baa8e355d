/*
 * Reads and writes a DataElement made of one length byte followed by that many payload bytes,
 * grouped as pairs; both kinds follow the same steps. readFrom fills byteCount and pairs and sets
 * the element size. writeTo depends on those two fields, so readFrom must run first.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Pairs of bytes, prefixed by their total length as an unsigned byte.
 */
public final class PairFieldsReader extends DataElement {

	public final int kind;

	public int byteCount;
	public BytePair [] pairs;
	
	public PairFieldsReader(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final void readFrom(DataInput input) throws IOException {
		switch (kind) {
		case 0: {
			// The input must be a StreamDataInput; any other DataInput fails with
			// ClassCastException.
			DataInputStream in = ((StreamDataInput) input).stream;
			byteCount = in.readUnsignedByte();
			// An odd length drops the last byte: a length of 5 yields 2 pairs and reads 4 payload
			// bytes, yet the size is set to 6.
			BytePair [] newPairs = new BytePair[byteCount / 2];
			final PairSource poolProvider = ByteSupport.defaults.pairSource;
			for (int i = 0; i < byteCount / 2; ++i) {
				byte first = in.readByte();
				byte second = in.readByte();
				poolProvider.getClass(); // null-check
				BytePair pair = new BytePair();
				pair.bytes[0] = first;
				pair.bytes[1] = second;
				newPairs [i] = pair;
			}
			// Pairs are assigned only after every pair is read, so an IOException midway leaves
			// the earlier array in place; the default branch replaces it before reading.
			pairs = newPairs;
			setSize(byteCount + 1); // payload plus the length byte
			break;
		}
		default: {
			DataInputStream in = ((StreamDataInput) input).stream;
			byteCount = in.readUnsignedByte();
			pairs = new BytePair[byteCount / 2];
			final PairSource poolProvider = ByteSupport.defaults.pairSource;
			for (int i = 0; i < byteCount / 2; ++i) {
				byte first = in.readByte();
				byte second = in.readByte();
				poolProvider.getClass(); // null-check
				BytePair pair = new BytePair();
				pair.bytes[0] = first;
				pair.bytes[1] = second;
				pairs[i] = pair;
			}
			setSize(byteCount + 1); // payload plus the length byte
		}
		}
	}

	@Override
	public final void writeTo(DataOutput out) throws IOException {
		switch (kind) {
		case 0: {
			// The stored byteCount is written back as read, so an odd length byte survives a round
			// trip even though only its pairs are written.
			out.writeByte(byteCount);
			for (int i = 0; i < byteCount / 2; ++i) {
				out.write(pairs[i].bytes);
			}
			break;
		}
		default: {
			out.writeByte(byteCount);
			for (int i = 0; i < byteCount / 2; ++i) {
				out.write(pairs[i].bytes);
			}
		}
		}
	}
}
