#!/usr/bin/env python3
"""Keeps excluded-sources.txt honest: runs `mvn compile` again and again, adding every file under src/main/java
that fails to the list, until the build compiles.
usage: tools/fixpoint.py [--from-empty] [max-iterations]
--from-empty starts from an empty list, so files that compile now come back into the build."""
import os, re, subprocess, sys
root = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
args = [a for a in sys.argv[1:] if a != '--from-empty']
maxiter = int(args[0]) if args else 30
ex = os.path.join(root, 'excluded-sources.txt')
if '--from-empty' in sys.argv:
    open(ex, 'w').close()
os.makedirs(os.path.join(root, 'target'), exist_ok=True)
pat = re.compile(r'filtered-src/([^\s:\]\[]+\.(?:java|kt))')
for it in range(maxiter):
    r = subprocess.run(['mvn', '-B', '-q', 'compile'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(root, 'target', f'fixpoint-{it}.log'), 'w').write(out)
    if r.returncode == 0:
        print('compiles after', it, 'iterations')
        break
    bad = {m.group(1) for line in out.splitlines() if 'ERROR' in line or line.startswith('e:')
           for m in [pat.search(line)] if m}
    bad = {b for b in bad if os.path.exists(os.path.join(root, 'src/main/java', b))}
    cur = {l.strip() for l in open(ex) if l.strip()}
    new = bad - cur
    print(f'iteration {it}: {len(bad)} failing, {len(new)} newly excluded', flush=True)
    if not new:
        print('no progress: see target/fixpoint-%d.log' % it)
        sys.exit(1)
    open(ex, 'w').write(''.join(l + '\n' for l in sorted(cur | new)))
