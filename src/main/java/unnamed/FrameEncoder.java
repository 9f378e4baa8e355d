package unnamed;

import java.nio.ByteBuffer;

public final class FrameEncoder extends Delays {
    public static final FrameEncoder instance = new FrameEncoder();

    @Override // unnamed.Delays
    public final byte[] encodeFrame(byte command, int address, byte numberOfBlocks, byte[] tagId, byte[] data) {
        byte addressByte = (byte) address;
        int length = tagId.length;
        // Frame size depends on the command byte; any other command gets the header, the payload
        // and the index byte.
        int requestLength = length + 3;
        if (command == 32 || command == 33 || command == 43 || command == 35) {
            // For example, command 33 with a 4-byte payload gives 11 bytes: 0-1 header, 2-5
            // payload, 6 index, 7-10 from data.
            requestLength = length + (command == 32 ? 3 : command == 33 ? 7 : command == 43 ? 2 : command == 35 ? 4 : 0);
        }
        byte[] request = new byte[requestLength];
        request[0] = 34;
        request[1] = command;
        for (int i = 0; i < length; i++) {
            request[i + 2] = tagId[i];
        }
        // Command 43 has no slot for the index byte, so the low byte of address must be 0xFF for it.
        if (addressByte != -1) {
            request[length + 2] = addressByte;
        }
        if (command == 32 || command == 43) {
            ByteBuffer.allocate(4).putInt(Checksum.calculate(request, requestLength)).array();
            return request;
        }
        if (command == 33) {
            // A null data leaves the last four bytes zero. Otherwise data needs at least four
            // bytes.
            if (data == null) {
                return request;
            }
            request[length + 3] = data[0];
            request[length + 4] = data[1];
            request[length + 5] = data[2];
            request[length + 6] = data[3];
            ByteBuffer.allocate(4).putInt(Checksum.calculate(request, requestLength)).array();
            return request;
        }
        if (command != 35) {
            return request;
        }
        request[length + 3] = numberOfBlocks;
        ByteBuffer.allocate(4).putInt(Checksum.calculate(request, requestLength)).array();
        return request;
    }
}
