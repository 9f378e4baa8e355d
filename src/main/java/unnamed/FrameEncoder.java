package unnamed;

import java.nio.ByteBuffer;

public final class FrameEncoder extends Delays {
    public static final FrameEncoder instance = new FrameEncoder();

    @Override // unnamed.Delays
    public final byte[] encodeFrame(byte b, int i, byte b2, byte[] bArr, byte[] bArr2) {
        byte b3 = (byte) i;
        int length = bArr.length;
        // Frame size depends on the command byte; any other command gets the header, the payload
        // and the index byte.
        int i2 = length + 3;
        if (b == 32 || b == 33 || b == 43 || b == 35) {
            // For example, command 33 with a 4-byte payload gives 11 bytes: 0-1 header, 2-5
            // payload, 6 index, 7-10 from bArr2.
            i2 = length + (b == 32 ? 3 : b == 33 ? 7 : b == 43 ? 2 : b == 35 ? 4 : 0);
        }
        byte[] bArr3 = new byte[i2];
        bArr3[0] = 34;
        bArr3[1] = b;
        for (int i3 = 0; i3 < length; i3++) {
            bArr3[i3 + 2] = bArr[i3];
        }
        // Command 43 has no slot for the index byte, so the low byte of i must be 0xFF for it.
        if (b3 != -1) {
            bArr3[length + 2] = b3;
        }
        if (b == 32 || b == 43) {
            ByteBuffer.allocate(4).putInt(Checksum.calculate(bArr3, i2)).array();
            return bArr3;
        }
        if (b == 33) {
            // A null bArr2 leaves the last four bytes zero. Otherwise bArr2 needs at least four
            // bytes.
            if (bArr2 == null) {
                return bArr3;
            }
            bArr3[length + 3] = bArr2[0];
            bArr3[length + 4] = bArr2[1];
            bArr3[length + 5] = bArr2[2];
            bArr3[length + 6] = bArr2[3];
            ByteBuffer.allocate(4).putInt(Checksum.calculate(bArr3, i2)).array();
            return bArr3;
        }
        if (b != 35) {
            return bArr3;
        }
        bArr3[length + 3] = b2;
        ByteBuffer.allocate(4).putInt(Checksum.calculate(bArr3, i2)).array();
        return bArr3;
    }
}
