/*
 * Calls a remote notification-clean service through one IBinder and hands back its replies: ints
 * for most calls, booleans decoded from an int, and HashMaps for two queries. The first six
 * methods send a parcel their caller has already filled, each under its own code, and recycle only
 * the reply. Every other method takes two pooled parcels, writes the INotifyCleanService interface
 * token and then its arguments, and makes a blocking transact. Codes run from 1 to 27 in
 * declaration order, so renumbering changes which request the remote side receives. The reply is
 * read as an exception header, then the result, and any Throwable is rethrown unchanged through
 * sneakyThrow.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IBinder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NotifyCleanServiceProxy implements NotifyCleanService {
    /**
     * Target of every transact and the value asBinder returns; it is set once, in the constructor.
     */
    private IBinder remote;

    NotifyCleanServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the caller's parcel untouched with code 1. Nothing is added here, not even the
     * interface token the later methods write, so the parcel must already hold the whole request.
     * The caller also keeps ownership of it, since only the reply is recycled.
     */
    @Override
    public int addFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                // Flags 0 makes this a two-way call that blocks the calling thread until the
                // remote side has filled the reply.
                this.remote.transact(1, data, _reply, 0);
                // Rethrows an exception the remote side wrote into the reply; otherwise the reply
                // is left at the int result.
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same pattern as addFromParcel with code 2: the caller's parcel goes out as is and stays the
     * caller's to recycle.
     */
    @Override
    public int removeFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                this.remote.transact(2, data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Code 3, with the same caller-filled parcel and ownership rules as addFromParcel.
     */
    @Override
    public int queryFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                this.remote.transact(3, data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Code 4, again sending the caller's parcel unchanged and recycling only the reply.
     */
    @Override
    public int getFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                this.remote.transact(4, data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Code 5; like the parcel-passing methods above, it returns the bare int from the reply.
     */
    @Override
    public int getMapFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                this.remote.transact(5, data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Code 6, the last of the parcel-passing methods; from here on each method builds and recycles
     * its own request parcel.
     */
    @Override
    public int getStatusFromParcel(Parcel data) {
        try {
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                this.remote.transact(6, data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setPolicy(NotifyCleanCallback callback) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The callback goes out as a strong binder so the remote side can call back into
                // it: a NotifyCleanCallbackStub hands over itself, and a NotifyCleanCallbackProxy
                // hands over the binder it wraps.
                if (callback != null) {
                    _data.writeStrongBinder(callback.asBinder());
                } else {
                    // A null callback is still written, as a null binder, so the request layout
                    // does not change.
                    _data.writeStrongBinder(null);
                }
                // Code 7; the reply holds an exception header and then the int returned here.
                this.remote.transact(7, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                // Both parcels go back to the pool on every path, so neither may be touched after
                // the call; the same holds in each method below.
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setRule(NotifyCleanListener listener) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The listener is sent like the callback in setPolicy, as its binder or a null
                // binder, here with code 8.
                if (listener != null) {
                    _data.writeStrongBinder(listener.asBinder());
                } else {
                    _data.writeStrongBinder(null);
                }
                this.remote.transact(8, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends only the token; the whole answer is the int read from the reply.
     */
    @Override
    public int getCount() {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.remote.transact(9, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setEnabled(boolean enable) {
        try {
            // Booleans travel as ints: true sets 1 and false keeps the initial 0, so
            // setEnabled(true) sends 1 with code 10.
            int value = 0;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                if (enable) {
                    value = 1;
                }
                _data.writeInt(value);
                this.remote.transact(10, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isRunning() {
        try {
            boolean result = false;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.remote.transact(11, _data, _reply, 0);
                _reply.readException();
                // Any nonzero reply counts as true, so a reply of 2 also gives true; only 0 gives
                // false.
                if (_reply.readInt() != 0) {
                    result = true;
                }
                return result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isEnabledState() {
        try {
            boolean result = false;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.remote.transact(12, _data, _reply, 0);
                _reply.readException();
                // Decoded by the same nonzero rule as isRunning, here for code 12.
                if (_reply.readInt() != 0) {
                    result = true;
                }
                return result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int updateOptions(Map map) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // writeMap writes each key and value with a type tag, so every entry must be a
                // type Parcel can write; otherwise the write fails before any transact is made.
                _data.writeMap(map);
                this.remote.transact(13, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Map getRecordMap() {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.remote.transact(14, _data, _reply, 0);
                _reply.readException();
                // This class's loader is used during unpacking so any Parcelable values in the map
                // can be created, and their classes must be visible to it. The map is rebuilt on
                // this side, so changes to it stay local.
                HashMap _result = _reply.readHashMap(getClass().getClassLoader());
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setPackageFlag(String pkg, int flag) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The package name goes in before the flag, so a reader has to take the string
                // first and the int second; writeString also accepts a null name.
                _data.writeString(pkg);
                _data.writeInt(flag);
                this.remote.transact(15, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int addListener(RecordsIterator iterator) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The iterator is sent as its binder, or a null binder, with code 16;
                // removeListener sends the same kind of argument with code 24.
                if (iterator != null) {
                    _data.writeStrongBinder(iterator.asBinder());
                } else {
                    _data.writeStrongBinder(null);
                }
                this.remote.transact(16, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int addRecord(NotificationRecord record) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Null is written as a lone 0 and a record as 1 followed by its fields, the same
                // encoding NotifyCleanCallbackProxy uses.
                if (record != null) {
                    _data.writeInt(1);
                    record.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                this.remote.transact(17, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setIntervalMillis(long millis) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The full 64-bit value is written, so a millisecond count beyond the int range,
                // such as 3000000000, is carried intact.
                _data.writeLong(millis);
                this.remote.transact(18, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Map getStatsMap() {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                this.remote.transact(19, _data, _reply, 0);
                _reply.readException();
                // Unpacked like getRecordMap, with code 19 and this class's loader.
                HashMap _result = _reply.readHashMap(getClass().getClassLoader());
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isWhitelisted(List pkgs) {
        try {
            boolean result = false;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // The names go out as a string list, a count followed by each string; the reply is
                // decoded by the nonzero rule, so any nonzero int means true.
                _data.writeStringList(pkgs);
                this.remote.transact(20, _data, _reply, 0);
                _reply.readException();
                if (_reply.readInt() != 0) {
                    result = true;
                }
                return result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isBlacklisted(List pkgs) {
        try {
            boolean result = false;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Same request and reply shape as isWhitelisted, with code 21.
                _data.writeStringList(pkgs);
                this.remote.transact(21, _data, _reply, 0);
                _reply.readException();
                if (_reply.readInt() != 0) {
                    result = true;
                }
                return result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int removeRecords(List records) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Written as a typed list, a count followed by each record through its own
                // writeToParcel, with code 22; removeRecord below sends a single record under code
                // 23.
                _data.writeTypedList(records);
                this.remote.transact(22, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int removeRecord(NotificationRecord record) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Same null-flag encoding as addRecord.
                if (record != null) {
                    _data.writeInt(1);
                    record.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                this.remote.transact(23, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int removeListener(RecordsIterator iterator) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Because a stub's binder is the stub itself, passing the same RecordsIteratorStub
                // object here as to addListener sends the same binder.
                if (iterator != null) {
                    _data.writeStrongBinder(iterator.asBinder());
                } else {
                    _data.writeStrongBinder(null);
                }
                this.remote.transact(24, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int registerCallback(NotifyCenterCallback callback) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // A NotifyCenterCallback is sent as its binder, or a null binder, under code 25,
                // the same way as the listeners above.
                if (callback != null) {
                    _data.writeStrongBinder(callback.asBinder());
                } else {
                    _data.writeStrongBinder(null);
                }
                this.remote.transact(25, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int checkRecord(NotificationRecord record) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Encoded like addRecord with code 26; the reply int is returned as is.
                if (record != null) {
                    _data.writeInt(1);
                    record.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                this.remote.transact(26, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int setActive(boolean active) {
        try {
            int value = 0;
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                int _result;
                _data.writeInterfaceToken("com.solviren.kingmaster.service.notifyclean.INotifyCleanService");
                // Encoded like setEnabled: true sends 1 and false sends 0, here with code 27.
                if (active) {
                    value = 1;
                }
                _data.writeInt(value);
                this.remote.transact(27, _data, _reply, 0);
                _reply.readException();
                _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets each catch block above end in a throw statement.
        throw (T) thrown;
    }
}
